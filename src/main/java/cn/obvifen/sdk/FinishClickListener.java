/*
 * Positive-button handler for the quit confirmation dialog, which finishes the demo activity it
 * was built with.
 */
package cn.obvifen.sdk;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
       final QdSdkDemo demo;
       FinishClickListener(QdSdkDemo demo){
           this.demo = demo;
       }
       @Override
       public void onClick(DialogInterface dialog,int which){
           demo.finish();
       }
    }
