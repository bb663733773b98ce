/*
 * Subclasses the support library FileProvider without adding any behaviour of its own.
 */
package com.valnodex.headline.bugly;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
