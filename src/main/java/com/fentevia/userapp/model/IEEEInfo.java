/*
 * Holds one paper row as the server sends it: title, year, domain, abstract and link, all strings
 * set once in the constructor and only read back through getters.
 */
package com.fentevia.userapp.model;

public class IEEEInfo {
    /**
     * abstract_ carries the JSON key abstract, since abstract is a reserved word in Java and
     * cannot name a field.
     */
    private String title, year, domain, abstract_, link;

    public IEEEInfo(String title, String year, String domain, String abstract_, String link) {
        this.title = title;
        this.year = year;
        this.domain = domain;
        this.abstract_ = abstract_;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getYear() {
        return year;
    }

    public String getDomain() {
        return domain;
    }

    public String getAbstract_() {
        return abstract_;
    }

    public String getLink() {
        return link;
    }
}
