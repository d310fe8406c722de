/*
 * Pairs an integer code with a response string in two public fields.
 */
package com.dalrivex.fiftyrabbanas.bean;

public class ApiResponse {
    public int code;
    public String response;
}
