/*
 * Shows a short toast of the stored message on the demo activity; showToast posts it to the UI
 * thread.
 */
package cn.obvifen.sdk;

import android.widget.Toast;

class ToastRunnable implements Runnable {
       final QdSdkDemo demo;
       final String message;
       ToastRunnable(QdSdkDemo demo,String message){
           this.demo = demo;
           this.message = message;
       }
       @Override
       public void run(){
           Toast.makeText(demo, message, Toast.LENGTH_SHORT).show();
       }
    }
