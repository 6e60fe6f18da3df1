/*
 * Callback that receives a file's contents parsed as one JSON tree. The static helpers open the
 * file, parse it with Gson, and pass the root element to read. Both streams are closed even when
 * parsing or read throws.
 */
package org.zalvetro.gifts.common.utils.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.function.Consumer;

/**
 * Config reader
 */
public interface ConfigReader {
    /**
     * Any exception from opening, parsing or reading goes to the handler instead of to the caller.
     */
    static void parse(File _file, ConfigReader _reader, Consumer<Exception> _handler) {
        try {
            parse(_file, _reader);
        } catch(Exception any) {
            _handler.accept(any);
        }
    }

    static void parse(File _file, ConfigReader _reader) throws Exception {
        try (FileInputStream fileStream = new FileInputStream(_file)) {
            try (InputStreamReader fileReader = new InputStreamReader(fileStream)) {
                _reader.read(new JsonParser().parse(fileReader));
            }
        }
    }

    void read(JsonElement json) throws Exception;
}
