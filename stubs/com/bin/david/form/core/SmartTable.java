/*
 * Stand-in for SmartTable (com.bin.david.form): a view that draws a list of row objects as a grid.
 * The columns are the row class's @SmartColumn fields ordered by id (header = name), the title is
 * the class's @SmartTable name. Content cells go through the config's background format. The
 * grid scrolls in both directions when it is larger than the view.
 */
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SmartTable<T> extends View {

    private final TableConfig config = new TableConfig();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint();
    private final Paint linePaint = new Paint();
    private final GestureDetector gestureDetector;
    private final int padding;
    private final int rowHeight;

    private String title;
    private final List<String> headers = new ArrayList<>();
    private final List<String[]> rows = new ArrayList<>();
    private final List<T> rowData = new ArrayList<>();
    private int[] columnWidths = new int[0];

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        padding = (int) (10 * density);
        textPaint.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.DKGRAY);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(1);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        rowHeight = (int) (fm.descent - fm.ascent) + 2 * padding;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollTo(clamp(getScrollX() + (int) distanceX, contentWidth() - getWidth()),
                        clamp(getScrollY() + (int) distanceY, contentHeight() - getHeight()));
                return true;
            }
        });
    }

    public TableConfig getConfig() {
        return config;
    }

    /** Shows these rows; columns come from the first row's class. */
    public void setData(List<T> data) {
        headers.clear();
        rows.clear();
        rowData.clear();
        title = null;
        if (data != null && !data.isEmpty() && data.get(0) != null) {
            Class<?> rowClass = data.get(0).getClass();
            com.bin.david.form.annotation.SmartTable table =
                    rowClass.getAnnotation(com.bin.david.form.annotation.SmartTable.class);
            title = table == null ? null : table.name();
            List<Field> fields = columnFields(rowClass);
            for (Field field : fields) {
                headers.add(field.getAnnotation(SmartColumn.class).name());
            }
            for (T item : data) {
                String[] cells = new String[fields.size()];
                for (int i = 0; i < fields.size(); i++) {
                    Object value = null;
                    try {
                        value = item == null ? null : fields.get(i).get(item);
                    } catch (IllegalAccessException e) {
                        // left empty
                    }
                    cells[i] = value == null ? "" : String.valueOf(value);
                }
                rows.add(cells);
                rowData.add(item);
            }
        }
        columnWidths = new int[headers.size()];
        for (int i = 0; i < headers.size(); i++) {
            float width = textPaint.measureText(headers.get(i));
            for (String[] cells : rows) {
                width = Math.max(width, textPaint.measureText(cells[i]));
            }
            columnWidths[i] = (int) width + 2 * padding;
        }
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    private static List<Field> columnFields(Class<?> rowClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = rowClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getAnnotation(SmartColumn.class) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        // A stable sort: equal ids keep the declaration order.
        Collections.sort(fields, (a, b) -> Integer.compare(
                a.getAnnotation(SmartColumn.class).id(), b.getAnnotation(SmartColumn.class).id()));
        return fields;
    }

    private int contentWidth() {
        int width = 0;
        for (int w : columnWidths) {
            width += w;
        }
        return width;
    }

    private int contentHeight() {
        if (headers.isEmpty()) {
            return 0;
        }
        return (title == null ? 0 : rowHeight) + rowHeight * (rows.size() + 1);
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(contentWidth(), widthMeasureSpec),
                resolveSize(contentHeight(), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (contentWidth() > getWidth() || contentHeight() > getHeight()) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (headers.isEmpty()) {
            return;
        }
        // Only the title, the header row and the content rows are drawn. This stub has no lettered
        // column sequence or numbered row sequence, which the library draws by default unless
        // TableConfig turns them off.
        int width = contentWidth();
        int y = 0;
        Rect rect = new Rect();
        if (title != null) {
            rect.set(0, 0, Math.max(width, getWidth()), rowHeight);
            textPaint.setColor(Color.DKGRAY);
            textPaint.setFakeBoldText(true);
            drawText(canvas, title, rect);
            y += rowHeight;
        }
        // header row
        bgPaint.setColor(Color.rgb(0xF5, 0xF5, 0xF5));
        canvas.drawRect(0, y, width, y + rowHeight, bgPaint);
        int x = 0;
        for (int i = 0; i < headers.size(); i++) {
            rect.set(x, y, x + columnWidths[i], y + rowHeight);
            textPaint.setColor(Color.DKGRAY);
            drawText(canvas, headers.get(i), rect);
            x += columnWidths[i];
        }
        textPaint.setFakeBoldText(false);
        y += rowHeight;
        // content rows
        ICellBackgroundFormat<CellInfo> format = config.getContentCellBackgroundFormat();
        CellInfo<T> cellInfo = new CellInfo<>();
        for (int r = 0; r < rows.size(); r++) {
            x = 0;
            cellInfo.row = r;
            cellInfo.data = rowData.get(r);
            for (int i = 0; i < headers.size(); i++) {
                rect.set(x, y, x + columnWidths[i], y + rowHeight);
                int color = 0;
                if (format != null) {
                    format.drawBackground(canvas, rect, cellInfo, bgPaint);
                    color = format.getTextColor(cellInfo);
                }
                textPaint.setColor(color == 0 ? Color.DKGRAY : color);
                drawText(canvas, rows.get(r)[i], rect);
                x += columnWidths[i];
            }
            y += rowHeight;
        }
        // grid lines
        int top = title == null ? 0 : rowHeight;
        for (int line = top; line <= y; line += rowHeight) {
            canvas.drawLine(0, line, width, line, linePaint);
        }
        x = 0;
        canvas.drawLine(0, top, 0, y, linePaint);
        for (int w : columnWidths) {
            x += w;
            canvas.drawLine(x, top, x, y, linePaint);
        }
    }

    private void drawText(Canvas canvas, String text, Rect rect) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textWidth = textPaint.measureText(text);
        float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, rect.centerX() - textWidth / 2, baseline, textPaint);
    }
}
