/*
 * Negative-button handler for the quit dialog; it does nothing, so pressing it just lets the
 * dialog close.
 */
package cn.obvifen.sdk;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
       final QdSdkDemo demo;
       CancelClickListener(QdSdkDemo demo){
           this.demo = demo;
       }
       @Override
       public void onClick(DialogInterface dialog,int which){
       
       }
    }
