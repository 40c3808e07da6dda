/*
 * Holds one row of the list that apiGetAnswersList returns: an id, a number, a contact, a message
 * and an int receipt. Each field has a getter and setter pair, and Axis's bean serializer fills
 * the object through them from the SOAP response under this class's name.
 */
package com.torvirix.api;

/**
 * Type ApiGetAnswersListType du service SOAP : bean serialise par Axis (BeanSerializer).
 */
public class ApiGetAnswersListType implements java.io.Serializable {
    private int id;
    private String numero;
    private String contact;
    private String message;
    /**
     * Left at 0 if the setter is never called, because nothing else assigns it.
     */
    private int receipt;

    public ApiGetAnswersListType() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getReceipt() {
        return receipt;
    }

    public void setReceipt(int receipt) {
        this.receipt = receipt;
    }
}
