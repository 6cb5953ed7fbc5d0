/*
 * Login result callback bound to a QdSdkDemo, adding nothing to LoginResultCallback.
 */
package cn.obvifen.sdk;

class ChangeAccountCallback extends LoginResultCallback {
       ChangeAccountCallback(QdSdkDemo demo){
           super(demo);
       }
    }
