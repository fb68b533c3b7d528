/*
 * Keeps the executor holder and one entry until run, then inserts the entry through the DAO read
 * from that holder at run time.
 */
package data;

import model.FavoriteEntry;

/** Stores one word favourite; run on the FavoriteExecutor's executor. */
public class InsertFavoriteTask implements Runnable {
    public final FavoriteExecutor favoriteExecutor;
    public final FavoriteEntry entry;

    public InsertFavoriteTask(FavoriteExecutor favoriteExecutor, FavoriteEntry entry) {
        this.favoriteExecutor = favoriteExecutor;
        this.entry = entry;
    }

    @Override
    public void run() {
        // An entry with id 0 gets a new row id. A nonzero id already in the table makes the insert
        // fail.
        favoriteExecutor.dao.insert(entry);
    }
}
