/*
 * Empty FileProvider subclass; all behaviour comes unchanged from the androidx FileProvider.
 */
package evrovia.app.utils;

import androidx.core.content.FileProvider;

public class ZXFileProvider extends FileProvider {
}
