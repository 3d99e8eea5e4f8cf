/*
 * Adds no members beyond BaseContract.
 */
package app.auth;

import app.rx.observer.BaseContract;

public interface IdentityContract extends BaseContract {
}
