/*
 * Stand-in for part of the UCS "MM" terminal library (ru.seltano.mm, not served by any registry; the rest of the library is in src/main/java/ru/seltano/mm), written from the calls in ru/seltano/mm and ru/zenlalio/terminal/domain/ucs.
 * FileLocator places the library's files (such as its configuration) in the app's external or
 * internal files folder.
 */
package ru.seltano.mm;

import android.content.Context;

import java.io.File;

public final class FileLocator {

    private FileLocator() {
    }

    /**
     * The file with the given name in the external (isExternal) or internal files folder of the
     * given context, or of the context set through Util.setContext when null is passed.
     */
    public static File externalFile(Context context, boolean isExternal, String fileName) {
        Context ctx = context != null ? context : BaseUtil.getContext();
        if (ctx == null) {
            return new File(fileName);
        }
        File dir = isExternal ? ctx.getExternalFilesDir(null) : ctx.getFilesDir();
        if (dir == null) {
            dir = ctx.getFilesDir();
        }
        return new File(dir, fileName);
    }
}
