/*
 * CMS page answer: the envelope plus the page's content string.
 */
package com.bravoza.models;

public class CmsModel extends HeaderResponse {
    private String content;

    public String getContent() { return content; }
}
