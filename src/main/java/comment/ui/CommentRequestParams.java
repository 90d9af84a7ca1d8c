/*
 * Request key for comment pages: objectId and subBiz, filled from the arguments in
 * CommentListFragment.getParameter.
 */
package comment.ui;

public class CommentRequestParams {
    public String objectId;
    public int subBiz;
}
