/*
 * Send-message answer: the envelope plus the stored message under msg.
 */
package com.bravoza.models;

public class SendMessageModel extends HeaderResponse {
    private ChatResponse.Conversation msg;

    public ChatResponse.Conversation getMsg() { return msg; }
}
