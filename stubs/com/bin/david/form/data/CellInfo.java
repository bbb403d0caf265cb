/*
 * Stand-in for SmartTable (com.bin.david.form): the content cell being drawn; row is its 0-based
 * data row, data the row object.
 */
package com.bin.david.form.data;

public class CellInfo<T> {

    public int row;
    public T data;
}
