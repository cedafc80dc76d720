/*
 * Applies one ignore-flag update through the DAO's update adapter inside a Room transaction.
 */
package app.scan2;

import app.scan3.IsInfectedIgnoredUpdate;

import java.util.concurrent.Callable;

/**
 * Writes one ignore-flag update of an infected row in a transaction.
 */
public final class IgnoreInfectedCallable implements Callable<Object> {
  public final InfectedEntityDao dao;

  public final IsInfectedIgnoredUpdate update;

  public IgnoreInfectedCallable(InfectedEntityDao dao, IsInfectedIgnoredUpdate update) {
    this.dao = dao;
    this.update = update;
  }

  @Override
  public Object call() {
    // If handle throws, setTransactionSuccessful is skipped, so endTransaction rolls the write
    // back.
    dao.database.beginTransaction();
    try {
      dao.insertionAdapter.handle(update);
      dao.database.setTransactionSuccessful();
      // Callable must return a value, and null carries no result.
      return null;
    } finally {
      dao.database.endTransaction();
    }
  }
}
