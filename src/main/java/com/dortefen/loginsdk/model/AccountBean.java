/*
 * Holds an account's user name and password, overriding the accessors it inherits from
 * PassportCommonBean so that they read and write the two fields declared here.
 */
package com.dortefen.loginsdk.model;

public class AccountBean extends PassportCommonBean implements JsonCodable {

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String userName;

    private String password;


}
