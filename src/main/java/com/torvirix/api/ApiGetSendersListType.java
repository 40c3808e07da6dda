/*
 * Holds one sender row from apiGetSendersList: id, number, informations, a confirmation flag and
 * an int added value. Axis's bean serializer reads and writes every field through its accessor
 * pair.
 */
package com.torvirix.api;

/**
 * Type ApiGetSendersListType du service SOAP : bean serialise par Axis (BeanSerializer).
 */
public class ApiGetSendersListType implements java.io.Serializable {
    private int id;
    private String numero;
    private String informations;
    private boolean confirm;
    private int added;

    public ApiGetSendersListType() {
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

    public String getInformations() {
        return informations;
    }

    public void setInformations(String informations) {
        this.informations = informations;
    }

    /**
     * JavaBeans naming pairs isConfirm with setConfirm as the property confirm, and the serializer
     * matches XML elements to properties by that name.
     */
    public boolean isConfirm() {
        return confirm;
    }

    public void setConfirm(boolean confirm) {
        this.confirm = confirm;
    }

    public int getAdded() {
        return added;
    }

    public void setAdded(int added) {
        this.added = added;
    }
}
