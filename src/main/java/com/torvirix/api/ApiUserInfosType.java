/*
 * Holds the account data that apiGetUserInfos returns: two strings, user and firstname, and an int
 * answer. Axis deserializes the response into this bean through its setters, as the stub registers
 * this class under its simple name.
 */
package com.torvirix.api;

/**
 * Type ApiUserInfosType du service SOAP : bean serialise par Axis (BeanSerializer).
 */
public class ApiUserInfosType implements java.io.Serializable {
    private String user;
    private String firstname;
    private int answer;

    public ApiUserInfosType() {
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
