/*
 * Holds a parsed appraiser comment: the appraiser's profile, the rating text with three float
 * scores and chosen tags, and a map of tag strings.
 */
package com.oblalor.android.network.model.gson;

import java.util.List;
import java.util.Map;

/**
 *
 * 评估师评论model
 *
 */
public class AppraiserCommentModel {

    public Evaluator evaluator;

    public Comment comment;

    /**
     * Gson fills this from a JSON object, with both keys and values as strings.
     */
    public Map<String, String> tags_list;

    public static class Evaluator {
        public String evaluator_name;
        public String evaluator_phone;
        public String evaluator_jobs;
        public String evaluator_image;
    }

    public static class Comment {
        public String desc;
        public float comment_timely;
        public float comment_major;
        public float comment_service;

        public List<Tag> tags;

        public static class Tag {
            public String id;
            public String text;
        }
    }
}
