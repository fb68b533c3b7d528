/*
 * Stores one favourite question when run. It passes the record's question id, category id and
 * creation text to the repository's DAO.
 */
package app.data;

import app.model.FavoriteRecord;

public class InsertFavoriteTask implements Runnable {
    public final FavoritesRepository repository;
    public final FavoriteRecord record;

    public InsertFavoriteTask(FavoritesRepository repository, FavoriteRecord record) {
        this.repository = repository;
        this.record = record;
    }

    @Override
    public void run() {
        // The record's own id is not passed, so the DAO's query decides whether the pair is new.
        repository.dao.insert(record.questionId, record.categoryId, record.creationDateTime);
    }
}
