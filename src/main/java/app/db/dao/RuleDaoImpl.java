/*
 * Stores and clears rows of the LowCodeFormRuleDb table through Room. The constructor creates
 * insert, delete-by-id and update adapters that bind entity fields to statement slots, but only
 * the delete-all statement is kept in a field. deleteAll is the one exposed operation: it passes a
 * callable to Room's coroutine support, which runs the delete in a transaction and resumes the
 * caller with Unit.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvivex.slm.bean.db.LowCodeFormRuleDb;

import java.util.concurrent.Callable;

public final class RuleDaoImpl implements LowCodeFormRuleDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteAllStatement;

    public RuleDaoImpl(RoomDatabase database) {
        this.database = database;
        // Slots match the insert's column order: id, path, versionCode, cacheTime, ruleJson. A
        // null string is sent with bindNull, never with bindString.
        new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                LowCodeFormRuleDb db = (LowCodeFormRuleDb) entity;
                statement.bindLong(1, db.getId());
                if (db.getPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, db.getPath());
                }
                statement.bindLong(3, db.getVersionCode());
                statement.bindLong(4, db.getCacheTime());
                if (db.getRuleJson() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, db.getRuleJson());
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) makes an id of 0 NULL, so an entity without an assigned id is
                // inserted without one. OR ABORT ends the statement on a constraint conflict.
                return "INSERT OR ABORT INTO `LowCodeFormRuleDb` (`id`,`path`,`versionCode`,`cacheTime`,`ruleJson`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        // Binds just the id, the only placeholder in the delete-by-id query.
        new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                statement.bindLong(1, ((LowCodeFormRuleDb) entity).getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `LowCodeFormRuleDb` WHERE `id` = ?";
            }
        };
        new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                LowCodeFormRuleDb db = (LowCodeFormRuleDb) entity;
                statement.bindLong(1, db.getId());
                if (db.getPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, db.getPath());
                }
                statement.bindLong(3, db.getVersionCode());
                statement.bindLong(4, db.getCacheTime());
                if (db.getRuleJson() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, db.getRuleJson());
                }
                // The id fills two slots. Slot 1 sets the id column and slot 6 selects the row, so
                // the update matches on the entity's current id.
                statement.bindLong(6, db.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `LowCodeFormRuleDb` SET `id` = ?,`path` = ?,`versionCode` = ?,`cacheTime` = ?,`ruleJson` = ? WHERE `id` = ?";
            }
        };
        // Held in a field so deleteAll can reuse one compiled statement across calls through
        // acquire and release.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM LowCodeFormRuleDb";
            }
        };
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // The true flag makes Room run the callable inside a transaction on its coroutine
        // executor. The Object result is the suspend value returned through the continuation.
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                SupportSQLiteStatement statement = RuleDaoImpl.this.deleteAllStatement.acquire();
                RuleDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // endTransaction commits only when this mark is set. If the delete throws, the
                    // mark is never reached and the rows stay.
                    RuleDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // In finally so the transaction closes on success or failure, then the
                    // statement returns to the shared pool.
                    RuleDaoImpl.this.database.endTransaction();
                    RuleDaoImpl.this.deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }
}
