package com.dortefen.wblog.log;

public interface OnGetPathListener {
    /** get file paths*/
    public void onGetFilePath(String[] filePaths);
}
