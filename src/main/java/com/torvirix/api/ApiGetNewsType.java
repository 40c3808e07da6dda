/*
 * Holds one news entry from apiGetNews as three strings: title, content and link. Axis fills each
 * field through its setter, and a field stays null if the response does not carry it.
 */
package com.torvirix.api;

/**
 * Type ApiGetNewsType du service SOAP : bean serialise par Axis (BeanSerializer).
 */
public class ApiGetNewsType implements java.io.Serializable {
    private String title;
    private String content;
    private String link;

    public ApiGetNewsType() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
