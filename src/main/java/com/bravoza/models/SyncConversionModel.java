/*
 * Sync answer that carries a list of chat Conversations under the conversations key.
 */
package com.bravoza.models;

import java.util.List;

public class SyncConversionModel extends HeaderResponse {
    private List<ChatResponse.Conversation> conversations;

    public List<ChatResponse.Conversation> getConversations() { return conversations; }
}
