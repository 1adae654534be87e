/*
 * Callback interface whose one method receives an error message string.
 */
package com.prilenix.leads._base_leadsy.utility.files;

public interface FileLoadErrorListener {
    void doLoadError(String errorMessage);
}
