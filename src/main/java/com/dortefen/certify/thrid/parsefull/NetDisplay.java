package com.dortefen.certify.thrid.parsefull;

/**
 * 请求开始、结束时的界面提示
 */
public abstract class NetDisplay {

    public abstract void onPreExecute(ParseFull task);

    public abstract void onPostExecute(ParseFull task);
}
