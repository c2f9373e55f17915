/*
 * Value pair of a USB interface and one of its endpoints. Equality and hashing cover both fields,
 * so targets can be compared or used as keys.
 */
package app.print;

import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

public final class UsbPrintTarget {
   public final UsbEndpoint endpoint;
   public final UsbInterface usbInterface;

   public UsbPrintTarget(UsbInterface usbInterface, UsbEndpoint endpoint) {
      this.usbInterface = usbInterface;
      this.endpoint = endpoint;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof UsbPrintTarget that && this.usbInterface.equals(that.usbInterface) && this.endpoint.equals(that.endpoint)) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The hash is the interface hash times 31 plus the endpoint hash.
      return this.usbInterface.hashCode() * 31 + this.endpoint.hashCode();
   }

   @Override
   public final String toString() {
      return "UsbPrintTarget(usbInterface=" + this.usbInterface + ", endpoint=" + this.endpoint + ')';
   }
}
