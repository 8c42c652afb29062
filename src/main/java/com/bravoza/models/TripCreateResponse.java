/*
 * Trip creation answer that carries only the code and message envelope.
 */
package com.bravoza.models;

public class TripCreateResponse extends HeaderResponse {
}
