package com.bravoza.models;

import java.util.List;

// Places autocomplete answer (Google format, no code/message envelope).
public class SearchAddressBean {
    private List<Prediction> predictions;

    public List<Prediction> getPredictions() { return predictions; }

    public static class Prediction {
        private String description;

        public String getDescription() { return description; }
    }
}
