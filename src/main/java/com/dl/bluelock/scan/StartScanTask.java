package com.dl.bluelock.scan;

/**
 * Starts the scan of a BleScanner on the main thread, unless it was stopped meanwhile.
 */
public class StartScanTask implements Runnable {
    private final BleScanner scanner;

    public StartScanTask(BleScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        if (scanner.mScanning) {
            BleScanner.getLeScanner(scanner).startScan(BleScanner.getScanFilters(scanner),
                    scanner.createScanSettings(scanner.mBluetoothAdapter), BleScanner.getScanCallback(scanner));
        }
    }
}
