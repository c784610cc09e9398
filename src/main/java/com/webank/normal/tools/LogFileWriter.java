/*
 * Appends one line of text to a file each time it runs, so it can be handed to any thread or
 * executor that takes a Runnable.
 */
package com.webank.normal.tools;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

final class LogFileWriter implements Runnable {

    final File file;
    final String line;

    LogFileWriter(File file,String line){
        this.file = file;
        this.line = line;
    }

    @Override
    public void run() {
        PrintWriter writer = null;

        try {
            // Opening FileWriter with true appends rather than truncates; any failure is printed
            // and swallowed, and finally closes the writer when it was opened.
            writer = new PrintWriter(new BufferedWriter(new FileWriter(file, true)));
            writer.println(line);
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                writer.close();
            }
        }

    }
}
