/*
 * A lock held around work on a shared file.
 */
package TortaVio;

import java.util.concurrent.locks.ReentrantLock;

public class SyncLock extends ReentrantLock {
}
