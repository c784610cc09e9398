/*
 * Read-only signing result: the inner Data holds a fileName, an int code and a data string. Its
 * fields are package-private and exposed only through getters, and code reads 0 when absent.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class VideoSignResponse implements Serializable {
	private Data data;

	public Data getData() {
		return data;
	}

    public class Data implements Serializable {
        String fileName;
        int code;
        String data;

        public String getData() {
            return data;
        }

        public String getFileName() {
            return fileName;
        }

        public int getCode() {
            return code;
        }
    }
}
