/*
 * Stand-in for SmartTable (com.bin.david.form): drawing options of a SmartTable.
 */
package com.bin.david.form.core;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;

public class TableConfig {

    private ICellBackgroundFormat<CellInfo> contentCellBackgroundFormat;

    public TableConfig setContentCellBackgroundFormat(ICellBackgroundFormat<CellInfo> format) {
        this.contentCellBackgroundFormat = format;
        return this;
    }

    /**
     * Package-private here; SmartTable's own getter is public.
     */
    ICellBackgroundFormat<CellInfo> getContentCellBackgroundFormat() {
        return contentCellBackgroundFormat;
    }
}
