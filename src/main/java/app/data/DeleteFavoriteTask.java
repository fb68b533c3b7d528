/*
 * Deletes one favourite question, the row for a question and category pair, when run. It uses the
 * DAO of the repository it was given.
 */
package app.data;

public class DeleteFavoriteTask implements Runnable {
    public final FavoritesRepository repository;
    public final int questionId;
    public final int categoryId;

    public DeleteFavoriteTask(FavoritesRepository repository, int questionId, int categoryId) {
        this.repository = repository;
        this.questionId = questionId;
        this.categoryId = categoryId;
    }

    @Override
    public void run() {
        // Removes every row matching both ids. When none match, nothing changes and no error is
        // raised.
        repository.dao.delete(questionId, categoryId);
    }
}
