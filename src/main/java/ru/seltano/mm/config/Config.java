/*
 * Loads key/value settings into itself, trying an external file found by FileLocator first and
 * falling back to a classpath resource of the same name. When the resource is used, it is also
 * copied out to the external path so later runs read that copy. If neither source exists, the
 * object stays empty and no error is raised.
 */
package ru.seltano.mm.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import ru.seltano.mm.Util;
import ru.seltano.mm.FileLocator;
import ru.seltano.mm.logger.Logger;

public class Config extends Properties {

    boolean loaded = false;

    /**
     * A null isExtFile skips the external lookup completely, leaving extFile null, so no copy is
     * ever written.
     */
    public Config(Boolean isExtFile, String fileName) throws IOException {
        File extFile = null;

        if (isExtFile != null) {
            //Пытаемся открыть внешний файл конфигурации
            extFile = FileLocator.externalFile(null, isExtFile, fileName);
            if (extFile.exists()) {
                try (InputStream in = new FileInputStream(extFile)) {
                    super.load(in);
                    loaded = true;
                    Logger.v("CFG", "File: " + extFile.toString());
                }
            }
        }

        //Не удалось открыть файл конфигурации - читаем из ресурса и сохраняем его во внешний файл
        if (!loaded) {
            // A missing resource yields a null stream, which try-with-resources accepts without
            // closing anything.
            try (InputStream in = openResource(fileName)) {
                if (in != null) {
                    super.load(in);
                    loaded = true;
                }
            }

            // A copy is made only when the resource loaded, an external path exists and no file is
            // there yet, so an existing file is never overwritten.
            if (loaded && extFile != null && !extFile.exists()) {
                // The resource is reopened because the first stream was used up by load.
                try (InputStream in = openResource(fileName)) {
                    Util.copyFile(in, extFile);
                }
            }
        }
    }

    InputStream openResource(String resourceName) {
        return Config.class.getClassLoader().getResourceAsStream(resourceName);
    }

}
