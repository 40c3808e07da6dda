/*
 * Holds one contact row as apiGetContactsList returns it. Axis's bean serializer reads and writes
 * each field through its getter and setter pair. The stub registers this class under its simple
 * name in the service namespace, and registers its array as ArrayOfApiGetContactsListType.
 */
package com.torvirix.api;

/**
 * Type ApiGetContactsListType du service SOAP : bean serialise par Axis (BeanSerializer).
 */
public class ApiGetContactsListType implements java.io.Serializable {
    private int id;
    private String numero;
    private String informations;
    private String groupe;
    /**
     * Kept as the text received; nothing here parses or checks the date format.
     */
    private String birthdate;
    /**
     * An int that stays 0 unless setAdded is called.
     */
    private int added;

    public ApiGetContactsListType() {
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

    public String getGroupe() {
        return groupe;
    }

    public void setGroupe(String groupe) {
        this.groupe = groupe;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public int getAdded() {
        return added;
    }

    public void setAdded(int added) {
        this.added = added;
    }
}
