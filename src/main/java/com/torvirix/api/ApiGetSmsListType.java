/*
 * Holds one sent-SMS row from apiGetSmsList: id, number, contact, message and three ints named
 * mode, status and added. Axis's bean serializer fills each field through its setter, and an int
 * left unset stays 0.
 */
package com.torvirix.api;

/**
 * Type ApiGetSmsListType du service SOAP : bean serialise par Axis (BeanSerializer).
 */
public class ApiGetSmsListType implements java.io.Serializable {
    private int id;
    private String numero;
    private String contact;
    private String message;
    /**
     * Stored exactly as received; no value range is checked in this class.
     */
    private int mode;
    private int status;
    private int added;

    public ApiGetSmsListType() {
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

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAdded() {
        return added;
    }

    public void setAdded(int added) {
        this.added = added;
    }
}
