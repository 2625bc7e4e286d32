/*
 * Pooled connection handed out by DB2ConnectionPoolDataSource. It owns one physical Connection and
 * lazily creates a single LogicalConnection over it, which every getConnection call returns until
 * close. Listeners registered here receive closed or error events through fireConnectionEvent.
 * close() shuts the logical connection, then the physical one, and drops all listeners.
 */
package cdata.jdbc.db2;

import TortaVio.JdbcUtil;
import TortaVio.LogicalConnection;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import javax.sql.StatementEventListener;

public class DB2PooledConnection implements PooledConnection {

	/**
	 * Every method here guards the list with its own monitor, which is separate from the lock that
	 * close() takes on this.
	 */
	private Vector<ConnectionEventListener> eventListeners =
    	new Vector<ConnectionEventListener>();
	private Connection physicalConnection;
	private Connection logicalConnection;

	/**
	 * The constructor is package-private, so pooled connections are only created inside this
	 * package, as DB2ConnectionPoolDataSource does.
	 */
	DB2PooledConnection(Connection physicalConnection) throws SQLException{
		this.physicalConnection = physicalConnection;
		this.logicalConnection = null;
  	}

	public Connection getConnection() throws SQLException {
		if (this.physicalConnection == null) {
			// When no physical connection is present, every listener is sent an error event that
			// wraps this message, and the same message is thrown.
			fireConnectionEvent(2,
			new Exception("Invalid physical connection."));
			throw new SQLException("Invalid physical connection.");
		}
		if (this.logicalConnection == null) {
			// Created once and reused, so repeated getConnection calls return the same logical
			// connection.
			this.logicalConnection = new LogicalConnection(this.physicalConnection, this);
		}

		return this.logicalConnection;
	}

	public void addConnectionEventListener(ConnectionEventListener listener) {
		synchronized (eventListeners) {
			eventListeners.add(listener);
		}
	}

	public void close() throws SQLException {		
		synchronized (this) {
			// Closes the logical connection first, then the physical one; both fields are set to
			// null, so a second close skips them.
			if (null != logicalConnection) {
				logicalConnection.close();
				logicalConnection = null;
			}
			if (null != physicalConnection) {
				physicalConnection.close();
				physicalConnection = null;
			}
		}
		synchronized (eventListeners) {
			eventListeners.clear();
		}
	}

	public void removeConnectionEventListener(ConnectionEventListener listener) {
		synchronized (eventListeners) {
			eventListeners.remove(listener);
		}
	}

	public void addStatementEventListener(StatementEventListener listener) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public void removeStatementEventListener(StatementEventListener listener) {
		throw new UnsupportedOperationException("Not supported yet.");
	}
	
	// eventCode: 1 = connection closed, 2 = connection error occurred
	public void fireConnectionEvent(int eventCode, Exception originalEx) {
		synchronized (eventListeners) {
			// Listeners run while the list lock is held, so another thread that adds or removes a
			// listener waits until all listeners have been notified. Null entries are skipped, and
			// each listener gets its own event carrying originalEx converted by
			// JdbcUtil.toSQLException; codes other than 1 and 2 notify no one.
			for (int i = 0; i < eventListeners.size(); i++) {
				final ConnectionEventListener cel = eventListeners.elementAt(i);
				
				if(cel != null) {
					ConnectionEvent e = new ConnectionEvent(this, JdbcUtil.toSQLException(originalEx));
					switch (eventCode) {
        				case 1:
							cel.connectionClosed(e);
							break;
            			case 2:
                			cel.connectionErrorOccurred(e);
                			break;
	        			default:
    	    				break;
					}
				}
			}
		}
	}
}
