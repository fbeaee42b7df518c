/*
 * Runs Example.main for the kyc, esign and auth samples against a local server and checks that
 * each one prints a JSON success flag of true.
 */
package com.briverix.bridge;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import example.Example;
import standin.StandInServer;

public class ExampleTest {

    @Test
    public void eachSampleRequestSucceeds() throws Exception {
        StandInServer standIn = KycTest.startStandIn();
        PrintStream out = System.out;
        try {
            // Each job reads its sample from example/<job>.json and prints into a fresh buffer, so
            // one job's output can never satisfy the next job's check.
            for (String job : new String[] {"kyc", "esign", "auth"}) {
                ByteArrayOutputStream printed = new ByteArrayOutputStream();
                System.setOut(new PrintStream(printed));
                Example.main(new String[] {job, "example/" + job + ".json"});
                assertTrue(job, printed.toString().contains("\"success\":true"));
            }
        } finally {
            // Output is restored and the server stopped in finally, so a failing job leaves
            // neither behind.
            System.setOut(out);
            standIn.stop();
        }
    }
}
