/*
 * Runs when the quit dialog is dismissed without a button and does nothing, so the activity stays
 * open.
 */
package cn.obvifen.sdk;

import android.content.DialogInterface;

class QuitCancelListener implements DialogInterface.OnCancelListener {
       final QdSdkDemo demo;
       QuitCancelListener(QdSdkDemo demo){
           this.demo = demo;
       }
       @Override
       public void onCancel(DialogInterface dialog){
       
       }
    }
