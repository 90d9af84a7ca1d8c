/*
 * Names which comments CommentListLoader fetches, by objectId and subBiz.
 */
package app.shortvideo.comment;

public class CommentQuery {

    public String objectId;

    public int subBiz;
}
