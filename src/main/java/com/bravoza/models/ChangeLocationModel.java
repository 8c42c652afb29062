/*
 * Location change answer that carries only the code and message envelope.
 */
package com.bravoza.models;

public class ChangeLocationModel extends HeaderResponse {
}
