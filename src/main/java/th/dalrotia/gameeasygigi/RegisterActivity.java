package th.dalrotia.gameeasygigi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.TaskExecutors;

import app.target.ButtonDrawableTarget;

import th.sample.converter.Slot66;

public class RegisterActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register);
    final LoadDataActivity.RegistrationConfig config = LoadDataActivity.registrationConfig;
    ((TextView) findViewById(R.id.registerTitle)).setText(config.title);
    ((TextView) findViewById(R.id.registerSubtitle)).setText(config.subtitle);
    // registerDetails: title, detail and Storage path of the picture of the "register" document
    ((TextView) findViewById(R.id.registerDetailTitle)).setText(config.registerDetails[0]);
    ((TextView) findViewById(R.id.registerDetail)).setText(config.registerDetails[1]);
    Button buttonLine = findViewById(R.id.buttonLine);
    buttonLine.setText(config.label);
    buttonLine.setOnClickListener(v -> startActivity(new Intent(this, Slot66.class).putExtra(Slot66.URL, config.key)));
    if (config.registerDetails[2] != null) {
      LoadDataActivity.storage.child(config.registerDetails[2]).getDownloadUrl()
        .addOnSuccessListener(TaskExecutors.MAIN_THREAD, uri -> { if (!isDestroyed()) Glide.with(this).load(uri).into(new ButtonDrawableTarget(this)); });
    }
  }
}
