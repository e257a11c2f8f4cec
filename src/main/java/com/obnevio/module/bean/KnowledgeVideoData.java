/*
 * Groups a list of KnowledgeVideo records with a message and a Boolean flag that can be null.
 */
package com.obnevio.module.bean;

import java.util.List;

public class KnowledgeVideoData {
   public List<KnowledgeVideo> data;

    public String msg;
    public Boolean flag;
}
