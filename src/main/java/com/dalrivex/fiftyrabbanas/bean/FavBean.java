/*
 * Holds a favourite id and its flag, both kept as strings.
 */
package com.dalrivex.fiftyrabbanas.bean;

public class FavBean {
    public String favId;
    public String IsFav;
}
