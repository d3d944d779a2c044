CREATE DATABASE IF NOT EXISTS resultsetmapper;
USE resultsetmapper;
CREATE TABLE IF NOT EXISTS users (id INT PRIMARY KEY, name VARCHAR(50), email VARCHAR(100));
REPLACE INTO users VALUES (1, 'Ann', 'ann@x.nl'), (2, 'Bob', 'bob@x.nl');
SET PASSWORD FOR root@localhost = PASSWORD('');
