/*
 * Subclasses the AndroidX FileProvider without adding any behaviour.
 */
package com.selnero.lib.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider
{
}
