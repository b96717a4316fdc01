/*
 * Declares the nargout call form of each of the eight protDigest functions plus dispose, as a
 * Poolable interface whose methods all declare RemoteException for callers reaching component
 * instances through javabuilder pooling.
 */
package drareRel;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface protDigestRemote extends Poolable {
    Object[] drareRel(int nargout, Object... rhs) throws RemoteException;

    Object[] digestoptionset(int nargout, Object... rhs) throws RemoteException;

    Object[] digestSGP(int nargout, Object... rhs) throws RemoteException;

    Object[] fixedptmread(int nargout, Object... rhs) throws RemoteException;

    Object[] fixedptmset(int nargout, Object... rhs) throws RemoteException;

    Object[] peptideread(int nargout, Object... rhs) throws RemoteException;

    Object[] varptmread(int nargout, Object... rhs) throws RemoteException;

    Object[] varptmset(int nargout, Object... rhs) throws RemoteException;

    void dispose() throws RemoteException;
}
