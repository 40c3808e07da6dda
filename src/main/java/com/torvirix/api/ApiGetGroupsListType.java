/*
 * Holds one group row from apiGetGroupsList: id, title, an int contact count and an int added
 * value. Axis's bean serializer fills it through the getter and setter pairs, and every field
 * keeps its default until its setter runs.
 */
package com.torvirix.api;

/**
 * Type ApiGetGroupsListType du service SOAP : bean serialise par Axis (BeanSerializer).
 */
public class ApiGetGroupsListType implements java.io.Serializable {
    private int id;
    private String titre;
    private int contacts;
    private int added;

    public ApiGetGroupsListType() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitre() {
        return titre;
    }

    public void setTitre(String titre) {
        this.titre = titre;
    }

    public int getContacts() {
        return contacts;
    }

    public void setContacts(int contacts) {
        this.contacts = contacts;
    }

    public int getAdded() {
        return added;
    }

    public void setAdded(int added) {
        this.added = added;
    }
}
