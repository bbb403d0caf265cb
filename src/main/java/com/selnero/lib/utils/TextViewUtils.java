/*
 * Builds styled TextView text by wrapping each segment in its own SpannableString, giving it a
 * foreground color and/or an absolute size in dip. The first segment is set and the rest are
 * appended in order. The two, four and six segment methods share this pattern. addUnderline
 * changes the paint flags. setParagraphSpacing widens the gap after each line break by putting a
 * one-pixel-wide image span on a placeholder character inserted after every newline.
 */
package com.selnero.lib.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selnero.lib.R;

import java.util.ArrayList;
import java.util.List;

public class TextViewUtils
{
    /**
     * 2个内容，分别设置颜色
     */
    public static void show2Color(TextView textView, String front, String behind, int frontColor, int behindColor)
    {
        // A null view or segment returns without touching the view.
        if (textView == null || front == null || behind == null)
        {
            return;
        }
        SpannableString s1 = new SpannableString(front);
        SpannableString s2 = new SpannableString(behind);
        ForegroundColorSpan span1 = new ForegroundColorSpan(frontColor);
        ForegroundColorSpan span2 = new ForegroundColorSpan(behindColor);
        // Each span covers its whole segment, so the color does not reach the neighbouring
        // segment.
        s1.setSpan(span1, 0, front.length(), Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);
        s2.setSpan(span2, 0, behind.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // setText replaces any earlier text and append adds after it, so front always precedes
        // behind.
        textView.setText(s1);
        textView.append(s2);
    }

    /**
     * 2个内容，分别设置字体大小
     */
    public static void show2Size(TextView textView, String front, String behind, int frontSize, int behindSize)
    {
        if (textView == null)
        {
            return;
        }
        SpannableString s1 = new SpannableString(front);
        SpannableString s2 = new SpannableString(behind);
        // The true flag makes sizes dip: 14 gives 14 dp text, scaled to pixels by screen density.
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(frontSize, true);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(behindSize, true);
        s1.setSpan(span1, 0, front.length(), Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);
        s2.setSpan(span2, 0, behind.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(s1);
        textView.append(s2);
    }

    /**
     * 2个内容，分别设置字体大小颜色
     */
    public static void show2SizeColor(TextView textView, String front, String behind, int frontSize, int
            behindSize, int frontColor, int behindColor)
    {
        if (textView == null || front == null || behind == null)
        {
            return;
        }
        SpannableString s1 = new SpannableString(front);
        SpannableString s2 = new SpannableString(behind);
        ForegroundColorSpan span1 = new ForegroundColorSpan(frontColor);
        ForegroundColorSpan span2 = new ForegroundColorSpan(behindColor);
        // Size and color spans share each segment's full range and style different attributes, so
        // both apply whatever order they are set in.
        AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(frontSize, true);
        AbsoluteSizeSpan span4 = new AbsoluteSizeSpan(behindSize, true);
        s1.setSpan(span3, 0, front.length(), Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);
        s2.setSpan(span4, 0, behind.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s1.setSpan(span1, 0, front.length(), Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);
        s2.setSpan(span2, 0, behind.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(s1);
        textView.append(s2);
    }

    public static void show4SizeColor(TextView textView, String front, String behind,
                                      String three, String four,
                                      int frontSize, int behindSize,
                                      int frontThree, int behindFour,
                                      int frontColor, int behindColor,
                                      int threeColor, int fourColor
    )
    {
        // Parameters map by position: frontSize, behindSize, frontThree and behindFour size
        // segments one to four, and frontColor, behindColor, threeColor and fourColor color them.
        if (textView == null || front == null || behind == null)
        {
            return;
        }
        SpannableString s1 = new SpannableString(front);
        SpannableString s2 = new SpannableString(behind);
        SpannableString s3 = new SpannableString(three);
        SpannableString s4 = new SpannableString(four);

        ForegroundColorSpan span1 = new ForegroundColorSpan(frontColor);
        ForegroundColorSpan span2 = new ForegroundColorSpan(behindColor);
        ForegroundColorSpan span5 = new ForegroundColorSpan(threeColor);
        ForegroundColorSpan span6 = new ForegroundColorSpan(fourColor);

        AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(frontSize, true);
        AbsoluteSizeSpan span4 = new AbsoluteSizeSpan(behindSize, true);
        AbsoluteSizeSpan span7 = new AbsoluteSizeSpan(frontThree, true);
        AbsoluteSizeSpan span8 = new AbsoluteSizeSpan(behindFour, true);

        s1.setSpan(span3, 0, front.length(), Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);
        s2.setSpan(span4, 0, behind.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s3.setSpan(span7, 0, three.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s4.setSpan(span8, 0, four.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        s1.setSpan(span1, 0, front.length(), Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);
        s2.setSpan(span2, 0, behind.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s3.setSpan(span5, 0, three.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s4.setSpan(span6, 0, four.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // After setText clears the view, the segments are appended in order one to four.
        textView.setText(s1);
        textView.append(s2);
        textView.append(s3);
        textView.append(s4);
    }

    /**
     * The same pattern as show4SizeColor for six segments, each with its own size and color
     * parameter.
     */
    public static void
    show6SizeColor(TextView textView, String one, String two,
                       String three, String four,
                       String five, String six,
                       int oneSize, int twoSize,
                       int threeSize, int fourSize,
                       int fiveSize, int sixSize,
                       int oneColor, int twoColor,
                       int threeColor, int fourColor,
                       int fiveColor, int sixColor)
    {
        if (textView == null || one == null || two == null)
        {
            return;
        }
        SpannableString s1 = new SpannableString(one);
        SpannableString s2 = new SpannableString(two);
        SpannableString s3 = new SpannableString(three);
        SpannableString s4 = new SpannableString(four);
        SpannableString s5 = new SpannableString(five);
        SpannableString s6 = new SpannableString(six);

        ForegroundColorSpan oneColorSpan = new ForegroundColorSpan(oneColor);
        ForegroundColorSpan twoColorSpan = new ForegroundColorSpan(twoColor);
        ForegroundColorSpan threeColorSpan = new ForegroundColorSpan(threeColor);
        ForegroundColorSpan fourColorSpan = new ForegroundColorSpan(fourColor);
        ForegroundColorSpan fiveColorSpan = new ForegroundColorSpan(fiveColor);
        ForegroundColorSpan sixColorSpan = new ForegroundColorSpan(sixColor);

        AbsoluteSizeSpan oneSizeSpan = new AbsoluteSizeSpan(oneSize, true);
        AbsoluteSizeSpan twoSizeSpan = new AbsoluteSizeSpan(twoSize, true);
        AbsoluteSizeSpan threeSizeSpan = new AbsoluteSizeSpan(threeSize, true);
        AbsoluteSizeSpan fourSizeSpan = new AbsoluteSizeSpan(fourSize, true);
        AbsoluteSizeSpan fiveSizeSpan = new AbsoluteSizeSpan(fiveSize, true);
        AbsoluteSizeSpan sixSizeSpan = new AbsoluteSizeSpan(sixSize, true);

        // Size spans go on first and color spans after, each covering a whole segment.
        s1.setSpan(oneSizeSpan, 0, one.length(), Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);
        s2.setSpan(twoSizeSpan, 0, two.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s3.setSpan(threeSizeSpan, 0, three.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s4.setSpan(fourSizeSpan, 0, four.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s5.setSpan(fiveSizeSpan, 0, five.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s6.setSpan(sixSizeSpan, 0, six.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        s1.setSpan(oneColorSpan, 0, one.length(), Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);
        s2.setSpan(twoColorSpan, 0, two.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s3.setSpan(threeColorSpan, 0, three.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s4.setSpan(fourColorSpan, 0, four.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s5.setSpan(fiveColorSpan, 0, five.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s6.setSpan(sixColorSpan, 0, six.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(s1);
        textView.append(s2);
        textView.append(s3);
        textView.append(s4);
        textView.append(s5);
        textView.append(s6);
    }

    public static void addUnderline(TextView forgetTv)
    {
        // setFlags replaces the whole flag set, so underline becomes the only flag and
        // anti-aliasing is then switched back on; any earlier flag such as strike-through is
        // cleared.
        forgetTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgetTv.getPaint().setAntiAlias(true);
    }

    public static void setParagraphSpacing(Context context, TextView shopCenter, String str, int paragraphSpacing,
                                           int newLineSpacing)
    {
        // str must not be null. Text without a newline is set unchanged, with no spans.
        if (!str.contains("\n"))
        {
            shopCenter.setText(str);
            return;
        }
        // Each newline gets a following \r that holds an image span: a\nb\nc becomes a\n\rb\n\rc.
        str = str.replace("\n", "\n\r");
        // The first index is always found, since str contains a newline.
        int index = str.indexOf("\n\r");
        List<Integer> indexList = new ArrayList<>();
        indexList.add(index);
        while (index != -1)
        {
            // Searching from index + 2 steps past the pair just found; for a\n\rb\n\rc the list
            // ends as 1 and 4.
            index = str.indexOf("\n\r", index + 2);
            if (index != -1)
            {
                indexList.add(index);
            }
        }
        // getLineHeight is in pixels and already includes the view's line spacing.
        float fontHeight = shopCenter.getLineHeight();
        SpannableString span = new SpannableString(str);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.paragraph_space);
        // density converts the dp spacing arguments to pixels to match fontHeight.
        float density = context.getResources().getDisplayMetrics().density;
        // The image is 1 px wide and its height sets the gap. With a 48 px line height, density 3,
        // newLineSpacing 4 and paragraphSpacing 10, the height is (48 - 12) / 1.2 + 6 * 3 = 30 +
        // 18 = 48 px.
        drawable.setBounds(0, 0, 1, (int)((fontHeight - newLineSpacing * density) / 1.2 +
                (paragraphSpacing - newLineSpacing) * density));
        // 用图片占位每个 "\r" 来撑开段落间距
        for (Integer integer : indexList)
        {
            // integer + 1 is the \r after each newline, so indices 1 and 4 give spans over 2 to 3
            // and 5 to 6. All spans share the one drawable and its bounds.
            span.setSpan(new ImageSpan(drawable), integer + 1, integer + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        shopCenter.setText(span);
    }
}
